#!/usr/bin/env bash
# Run by the build (pom.xml): unpacks the AARs that Maven copied to target/aars, puts their classes
# in target/classes, and builds the resource APK and the R classes of the app and each AAR with aapt.
set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes
res=() packages=()
for f in aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d classes -x 'META-INF/*'; fi
    done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
javac -nowarn -d classes $(find gen -name R.java)
