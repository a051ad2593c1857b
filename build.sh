#!/bin/sh
# Builds the library and runs its tests.
set -e
cd "$(dirname "$0")"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FRAMEWORK ]; then
    apt-get update && apt-get install -y aapt android-framework-res unzip
fi
rm -rf target
mkdir -p target/aar target/r target/libs
# Lets Maven resolve the pom before the jar below is made.
touch target/android-libs.jar
mvn -q org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
RES="-S src/main/res"
PACKAGES=""
for aar in target/aar/*.aar; do
    dir=${aar%.aar}
    unzip -q $aar -d $dir
    unzip -qo $dir/classes.jar -d target/libs
    if [ -d $dir/res ]; then
        # aapt 1 does not read <id name=.../>
        find $dir/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
        RES="$RES -S $dir/res"
    fi
    PACKAGES="$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)"
done
aapt package -m -J target/r -M src/main/AndroidManifest.xml $RES --auto-add-overlay \
    --extra-packages ${PACKAGES#:} -I $FRAMEWORK -F target/resources.apk
javac -d target/libs $(find target/r -name R.java)
jar cf target/android-libs.jar -C target/libs .
mvn -B -ntp test
