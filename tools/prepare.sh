#!/usr/bin/env bash
# Maven's generate-sources step (see pom.xml): unpacks the AARs that maven-dependency-plugin copied
# to target/aars (classes into target/classes, target/test-aars into target/test-classes), links
# their resources and src/main/res with aapt2 into target/app.ap_ and R, tells Robolectric where
# they are, and copies src/main/java, less the pom's excluded.sources, to target/src-main.
set -euo pipefail
cd "$(dirname "$0")/.."
pkg=$1
T=target
rm -rf $T/aar $T/flat $T/generated-sources/r $T/src-main
mkdir -p $T/aar $T/flat $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
res=() pkgs=()
for dir in aars test-aars; do
  out=$T/classes; [ $dir = test-aars ] && out=$T/test-classes
  for aar in $T/$dir/*.aar; do
    name=$(basename "$aar" .aar); d=$T/aar/$name
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      aapt2 compile --dir "$d/res" -o $T/flat/$name.zip
      res+=(-R $T/flat/$name.zip)
      pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
  done
done
if [ -d src/main/res ]; then
  aapt2 compile --dir src/main/res -o $T/flat/app.zip
  res+=(-R $T/flat/app.zip)
fi
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link -o $T/app.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --java $T/generated-sources/r --auto-add-overlay \
  "${res[@]}" "${assets[@]}" --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
cp -r src/main/java $T/src-main
for f in ${EXCLUDED_SOURCES:-}; do
  rm "$T/src-main/$f"
done
