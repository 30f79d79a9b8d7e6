#!/bin/sh
# Builds the app, links its resources with aapt2 under the ids in R, and runs the tests.
set -e
mvn -B test-compile
m=~/.m2/repository
awk '/class/{t=$5}/int/{printf "com.ralnerex.science19596:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/ralnerex/science19596/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14*/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/res.apk target/res.zip
(cd target/test-classes && unzip -p $m/androidx/test/monitor/*/*.aar classes.jar | jar x)
mvn -B surefire:test
