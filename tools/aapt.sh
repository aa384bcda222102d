#!/bin/bash
# Run by the build (tools/aar, generate-sources). Joins the AARs' classes.jar files into target/aar-classes.jar
# (Maven puts no AAR on a class path; pom.xml names that jar), links src/main/res with the AARs' res through Debian's aapt
# against framework-res.apk, writes R for every package that the code imports R from, the
# resource APK that Robolectric reads, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=tools/aar/target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-classes $T/generated-sources/aapt $T/test-config/com/android/tools
rm -rf $T/aar-res $T/aar-classes && mkdir -p $T/aar-res $T/aar-classes
res=()
pkgs=(com.weldeza.home com.bramelix.xsjb com.garrilix.walk com.garrilix.answer com.garrilix.common
      com.garrilix.jxjb com.example.library_mvvm com.hjq.bar com.today.step.lib)
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aars/$n
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d" classes.jar 'res/*' AndroidManifest.xml 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/aar-classes
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
  fi
  if [ -d "$d/res" ]; then
    cp -r "$d/res" $T/aar-res/$n
    # aapt 1 refuses to redefine a framework attribute, knows no <id> tag and no forward id references.
    find $T/aar-res/$n -path '*/values*/*.xml' -exec sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g; s/<id name=/<item type="id" name=/g' {} +
    find $T/aar-res/$n -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res+=(-S $T/aar-res/$n)
  fi
done
(cd $T/aar-classes && rm -f ../aar-classes.jar && zip -qr ../aar-classes.jar .)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx com.milavio.xsjb | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW \
  -S src/main/res "${res[@]}" $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -J $T/generated-sources/aapt --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-config/com/android/tools/test_config.properties <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.milavio.xsjb
CFG
