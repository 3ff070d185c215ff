#!/bin/bash
# Android build steps that Maven has no plugin for: unpacks the AARs that Maven copied to
# target/aar-files, puts their classes beside the app's, links the app's resources with theirs
# through aapt into target/resources.ap_, writes R for the app and for each library package that
# has resources, and tells Robolectric where the linked resources are.
set -e
cd "$(dirname "$0")"
libs=""
packages=""
for file in target/aar-files/*.aar; do
    aar="target/aars/$(basename "$file" .aar)"
    if [ ! -d "$aar" ]; then
        mkdir -p "$aar"
        (cd "$aar" && jar xf "../../../$file")
        (cd target/classes && jar xf "../../$aar/classes.jar")
        # Old aapt reads neither <id> tags nor a format on a framework attribute, and wants ids
        # that a layout names before it declares them written as new ones.
        find "$aar" -path "*/res/values*" -name "*.xml" -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
            -e 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g' {} +
        find "$aar" -path "*/res/layout*" -name "*.xml" -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
    if [ -d "$aar/res" ]; then
        libs="$libs -S $aar/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)"
    fi
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $libs \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/resources.ap_ --extra-packages "${packages#:}"
# Old aapt refuses non-ASCII asset names (用户协议.html), so the assets are added to the package
# afterwards.
if [ -d src/main/assets ]; then
    jar uMf target/resources.ap_ -C src/main assets
fi
cat > target/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.zensalin.zk.app.android
END
