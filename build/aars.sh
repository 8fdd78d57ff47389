#!/usr/bin/env bash
# Build step (called by Maven in generate-sources): unpacks each AAR that Maven copied to
# <build>/aar-dl, puts its classes on the class path (<build>/classes), and runs Debian's aapt
# on src/main/res and every AAR's res/ to make R (one R per library package) and the
# resources apk that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
B=$1; ROOT=$2; MODE=${3:-strict}
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$B/aars" "$B/generated-sources/r"
mkdir -p "$B/aars" "$B/classes" "$B/generated-sources/r" "$B/test-classes/com/android/tools"
res=(); pkgs=()
for a in "$B"/aar-dl/*.aar; do
  [ -e "$a" ] || continue
  d="$B/aars/$(basename "$a" .aar)"
  unzip -q -o "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$B/classes" -x 'META-INF/*' 2>/dev/null || true
  done
  if [ -d "$d/res" ]; then
    # framework-res (API 29) lacks android:lStar, and this aapt reads no <id> tag
    find "$d/res" -name '*.xml' -exec sed -i -e '/android:lStar/d' \
      -e 's#<id name="\([^"]*\)"[^>]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
assets=(); [ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
[ -d "$B/assets" ] && assets+=(-A "$B/assets")  # unpacked by Maven (pdf.js)
aapt package -f -m --auto-add-overlay -J "$B/generated-sources/r" \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I "$FW" -F "$B/resources.apk" \
  || { echo "aapt failed"; [ "$MODE" = lenient ] || exit 1; }
cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.apk
android_custom_package=com.weldetra.zhuyibang
EOT
