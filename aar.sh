#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs' classes into target/classes (test-scoped ones into
# target/test-classes), compiles the app's and every AAR's resources (and src/test/assets, if any) with
# aapt into target/resources.ap_ for Robolectric, and compiles the R classes into target/classes.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf classes test-classes r  # always rebuild: app classes inline the (final) R ids, which may shift
res=(-S ../src/main/res) pkgs=() assets=()
for aar in aar/*/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  out=classes; [[ $aar == aar/test/* ]] && out=test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
[ -d ../src/test/assets ] && assets=(-A ../src/test/assets)
mkdir r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J r -F resources.ap_
javac -nowarn -d classes $(find r -name R.java)
