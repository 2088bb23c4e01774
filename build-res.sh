#!/usr/bin/env bash
# Run by the build (pom.xml, generate-sources): unpacks each AAR that Maven copied to target/aars,
# puts its classes on the class path (test-scope ones on the tests' only), makes R.java and the
# resource apk with Debian's aapt, and tells Robolectric where that apk is.
set -euo pipefail
t=$PWD/target
res=(-S src/main/res)
pkgs=()
for aar in "$t"/aars/*/*.aar; do
    dir=$t/aar/$(basename "$aar" .aar)
    dest=$t/classes
    [[ $aar == "$t"/aars/test/* ]] && dest=$t/test-classes
    mkdir -p "$dir" "$dest"
    (cd "$dir" && jar xf "$aar")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$dest" && jar xf "$j")
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.apk"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/resources.apk" "$PWD/src/main/AndroidManifest.xml" \
    > "$t/test-classes/com/android/tools/test_config.properties"
