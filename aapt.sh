#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the AARs that maven-dependency-plugin
# copied, puts their classes on the class path, and lets aapt make the R classes and resources.ap_
# that Robolectric loads (its test_config.properties is written here too).
set -euo pipefail
t=target
rm -rf "$t/aar"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/aapt"
res=() pkgs=(com.gm.prizemodel com.gm.prizepresenter com.gm.prizeutils com.gm.prizelanguage)
# AARs built on the old support library (ucrop 2.2.0) are used in their jetified (androidx) form
jet=$t/jetified; mkdir -p "$jet"
for a in "$t"/aars/main/ucrop-*.aar; do
  [[ -e $a && ! $jet/${a##*/} -nt $a ]] && java -cp "${JETIFIER_CP:?run through mvn}" tools/Jetify.java "$a" "$jet/${a##*/}"
done
for scope in main test; do
  out=$t/classes; [[ $scope == test ]] && out=$t/test-classes
  for a in "$t/aars/$scope"/*.aar; do
    [[ -e $a ]] || continue
    [[ -f $jet/${a##*/} ]] && a=$jet/${a##*/}
    d=$t/aar/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    [[ -f $d/classes.jar ]] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [[ -e $j ]] && unzip -qo "$j" -d "$out" -x 'META-INF/*'; done
    [[ $scope == test ]] && continue
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [[ -d $d/res ]] && [[ -n $(ls -A "$d/res") ]]; then
      find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      res+=(-S "$d/res")
    fi
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/aapt" \
  --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.gm.health
EOF
