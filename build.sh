#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar onto the class paths and links the resources with aapt:
# R.java for the app and the libraries, and target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")/target"
rm -rf aar-x && mkdir -p aar-x classes test-classes generated-sources/r
res=()
for a in aar/*.aar; do
  d=aar-x/$(basename "$a" .aar) && unzip -qo "$a" -d "$d"
  out=classes && case $d in */monitor-*) out=test-classes;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out -x 'META-INF/*'; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
find aar-x -path '*/res/values*/*.xml' -exec sed -i -E 's/<id name=("[^"]*")[^/]*\/>/<item type="id" name=\1\/>/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g; s/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
find aar-x -path '*/res/layout*/*.xml' -o -path '*/res/xml*/*.xml' | xargs sed -i 's/="@id\//="@+id\//g'
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F resources.ap_ -S ../src/main/res "${res[@]}" --extra-packages androidx.appcompat:androidx.appcompat.resources:\
androidx.cardview:androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core:androidx.fragment:androidx.lifecycle.runtime:\
androidx.lifecycle.viewmodel:androidx.recyclerview:androidx.savedstate:androidx.startup:androidx.transition:androidx.viewpager2:androidx.work:\
com.google.android.material:com.google.zxing.client.android
