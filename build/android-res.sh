#!/bin/bash
# Android resource step for Maven (generate-sources): $1=basedir $2=target dir
#  - AAR classes.jar + libs/*.jar -> target/classes (androidx.test AARs -> target/test-classes)
#  - aapt: R.java for the app package and every library package, resources.ap_ (binary resources)
#  - test_config.properties for Robolectric
set -euo pipefail
B=$1; T=$2; AAR=$T/aar
# the sources that both compilers read: src/main/java and stubs/, less the files named in build/out-of-build.txt
python3 "$B/build/sources.py" "$B" "$T/src"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/merged-assets"
# unzip each AAR once to target/aar/<artifactId>-<version>/
for f in "$T"/aar-files/*.aar; do
  d=$AAR/$(basename "$f" .aar); [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  # aapt2-isms that aapt1 rejects: <id name=".."/> and a format on an android: attr inside a styleable
  [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
     -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
     -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
     -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
done
STAMP=$T/aar/.unzipped
RES=(-S "$B/src/main/res"); PKGS=()
[ -d "$B/src/main/assets" ] && cp -r "$B/src/main/assets/." "$T/merged-assets/"
for d in "$AAR"/*/; do
  n=$(basename "$d")
  dest=$T/classes; case $n in monitor-*|espresso-*|runner-*) dest=$T/test-classes;; esac
  if [ ! -e "$STAMP" ] || [ "$d" -nt "$STAMP" ]; then
    for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
  fi
  [ -d "${d}res" ] && RES+=(-S "${d}res")
  [ -d "${d}assets" ] && cp -rn "${d}assets/." "$T/merged-assets/"
  p=$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # a library needs its own R only if it has resources (R.txt not empty)
  [ -n "$p" ] && [ -s "${d}R.txt" ] && PKGS+=("$p=${d}R.txt")
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"; touch "$STAMP"
# aapt1 needs every @id/x declared before use (aapt2 does not): declare all ids from the AARs' R.txt
mkdir -p "$T/aar-ids/values"
{ echo '<resources>'; cat "$AAR"/*/R.txt 2>/dev/null | awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' | sort -u; echo '</resources>'; } > "$T/aar-ids/values/ids.xml"
RES+=(-S "$T/aar-ids")
APP_PKG=$(grep -o 'package="[^"]*"' "$B/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" "${RES[@]}" -A "$T/merged-assets" \
  -I "$FW" ${AAPT_EXTRA_INCLUDE:+-I "$AAPT_EXTRA_INCLUDE"} -J "$T/generated-sources/r" --output-text-symbols "$T" -F "$T/resources.ap_"
# R for each library package: only its own names (as in its R.txt), ids from the app table (smaller than --extra-packages)
python3 "$B/build/lib-r.py" "$T/R.txt" "$T/generated-sources/r" $(printf '%s\n' "${PKGS[@]}" | grep -v "^$APP_PKG=" | sort -u -t= -k1,1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$T/merged-assets
android_custom_package=$APP_PKG
P
