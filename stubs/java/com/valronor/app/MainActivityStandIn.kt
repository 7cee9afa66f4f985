package com.valronor.app

// Stand-in until issue 4 brings the real MainActivity (src/main/java/com/valronor/app/MainActivity.kt,
// still left out) into the build: only the class the broadcast's notification opens. Delete this
// file when MainActivity.kt comes in.
class MainActivity : android.app.Activity()
