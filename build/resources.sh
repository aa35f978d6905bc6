#!/usr/bin/env bash
# Run by Maven (generate-sources) after the AARs are copied into target/aars:
# unpacks them, puts their classes on the class path, makes R and the resources apk with Debian's aapt,
# and tells Robolectric where the manifest and that apk are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "aapt and android-framework-res are needed: apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p $T/aar-classes $T/classes $T/assets $T/generated-sources/r $T/test-classes/com/android/tools
res_args=() packages=(com.daldetix.libads)
for file in $T/aars/*.aar; do
  aar=${file%.aar}/
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/aar-classes
  done
  [ -d "$aar"assets ] && cp -r "$aar"assets/. $T/assets/
  if [ -d "$aar"res ]; then
    # aapt v1 takes ids only as <item type="id" .../> in values files.
    find "$aar"res -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$aar"res)
  fi
  # Each library whose classes use their own R gets one, but for CardView: its R.java is committed.
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)
  [ -s "$aar"R.txt ] && [ "$pkg" != androidx.cardview ] && packages+=("$pkg")
done
cp -r $T/aar-classes/. $T/classes/

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A $T/assets -I "$FRAMEWORK" -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.daldetix.notebook
PROPS
