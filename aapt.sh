#!/bin/sh
# Run by exec-maven-plugin (generate-sources) from the project dir, after maven-dependency-plugin
# copied every AAR to target/aar. Puts each AAR's classes.jar into target/classes, then compiles
# the app's res/ plus every AAR's non-empty res/ into target/app.ap_ and R.java files (one per package).
set -e
cd target
S= P=
for a in aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d classes
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${P#:}" \
  -J generated-sources/r -F app.ap_
