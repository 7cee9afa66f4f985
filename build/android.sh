#!/usr/bin/env bash
# The generate-sources step of the Maven build (pom.xml runs it; argument: the target folder).
# 1. Copies the sources that are in the build, src/main/java and stubs/java less the paths that
#    build/left-out.txt names, to target/build-src, which kotlinc and javac compile.
# 2. Unpacks the AARs' classes.jar and libs/*.jar onto the class paths: the main ones into
#    target/classes, test-only ones into target/test-classes.
# 3. Makes R.java (the app's and each AAR's package) and target/resources.ap_ with Debian's aapt,
#    and tells Robolectric where they are (com/android/tools/test_config.properties).
# 4. Runs protoc over src/main/proto, if there are schemas.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
GEN=$T/generated-sources/android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. sources
rm -rf "$T/build-src" "$GEN"
mkdir -p "$T/build-src" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
mapfile -t out < <(sed 's/#.*//; s/[[:space:]]*$//' build/left-out.txt | grep -v '^$')
for root in src/main/java stubs/java; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | while IFS= read -r f; do
    for p in "${out[@]}"; do [[ "$f" == "$p" || "$f" == "$p"/* ]] && continue 2; done
    mkdir -p "$T/build-src/$(dirname "$f")"
    cp "$root/$f" "$T/build-src/$f"
  done
done

# 2. AAR classes
res=() pkgs=()
for aar in "$T"/aar/all/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar) dir=$T/aar/x/$(basename "$aar" .aar)
  if [ -e "$T/aar/main/$name.aar" ]; then dest=$T/classes; else dest=$T/test-classes; fi
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    mkdir -p "$dir/classes"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$j" ] && (cd "$dir/classes" && jar xf "$j")
    done
    # Kotlin module files are renamed after the AAR, so that none is overwritten by another's
    # or by the build's own (its module name is the served SDK's).
    for m in "$dir"/classes/META-INF/*.kotlin_module; do
      [ -e "$m" ] && mv "$m" "$(dirname "$m")/$name-$(basename "$m")"
    done
    rm -f "$dir/classes/META-INF/MANIFEST.MF"
    cp -r "$dir/classes/." "$dest/"
    if [ -d "$dir/res" ]; then # aapt v1 reads neither <id name=""/> nor android:lStar
      cp -r "$dir/res" "$dir/res-aapt"
      find "$dir/res-aapt" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
    fi
    touch "$dir/.done"
  fi
  [ "$dest" = "$T/classes" ] || continue
  [ -d "$dir/res-aapt" ] && res+=(-S "$dir/res-aapt")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

# 3. R.java and the resource APK
extra=()
[ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I "$FRAMEWORK" -J "$GEN" "${extra[@]}" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_resource_apk=$T/resources.ap_
android_custom_package=com.valronor.app
EOF

# 4. protobuf schemas of the project's own protocol
if [ -d src/main/proto ]; then
  mapfile -t protos < <(find src/main/proto -name '*.proto')
  [ ${#protos[@]} -eq 0 ] || protoc --java_out=lite:"$GEN" -I src/main/proto "${protos[@]}"
fi
