// Stand-in name: what app.result.ResultHandler (MultiActionTask kind 23) is handed, under its
// minified name: CameraPanelContent's permissionLauncher, the activity that launches the
// glasses' registration and permission requests.
package b

typealias k_2 = android.app.Activity
