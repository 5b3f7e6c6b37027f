# Run by the build: fetches the AARs without their dependencies, unpacks their classes, and has aapt build R and app.ap_.
set -e
mkdir -p target/dependency target/r
for c in androidx.activity:activity{,-compose}:1.9.3 androidx.compose.runtime:runtime{,-saveable}-android:1.7.6 \
  androidx.compose.ui:ui{,-geometry,-graphics,-text,-unit,-util}-android:1.7.6 \
  androidx.compose.foundation:foundation{,-layout}-android:1.7.6 androidx.compose.animation:animation{,-core}-android:1.7.6 \
  androidx.graphics:graphics-path:1.0.1 androidx.core:core{,-ktx}:1.13.1 androidx.lifecycle:lifecycle-{runtime-android,\
runtime-compose-android,viewmodel-android,viewmodel-savedstate,livedata,livedata-core,process}:2.8.7 \
  androidx.savedstate:savedstate:1.2.1 androidx.arch.core:core-runtime:2.2.0 \
  androidx.customview:customview-poolingcontainer:1.0.0 androidx.customview:customview:1.1.0 androidx.emoji2:emoji2:1.3.0 \
  androidx.startup:startup-runtime:1.1.1 androidx.tracing:tracing:1.1.0 \
  androidx.versionedparcelable:versionedparcelable:1.1.1 androidx.paging:paging-common-android:3.3.2 \
  androidx.fragment:fragment:1.8.5 \
  androidx.viewpager2:viewpager2:1.1.0 androidx.recyclerview:recyclerview:1.3.2 com.google.android.play:app-update:2.1.0 \
  com.google.android.play:core-common:2.0.3 com.google.android.gms:play-services-{basement:18.1.0,tasks:18.0.2} \
  io.sentry:sentry-android-core:8.64.0 androidx.test:monitor:1.8.0; do
  IFS=: read g a v <<< "$c"
  f=$HOME/.m2/repository/${g//.//}/$a/$v/$a-$v.aar d=target/dependency/$a
  [ -f $f ] || mvn -q dependency:get -Dartifact=$c:aar -Dtransitive=false
  [ -d $d ] || { unzip -qo $f -d $d; for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d target/classes; done; }
done
cd target
# aapt v1 knows API 29: drop android:lStar (API 31), rewrite <id> tags
sed -i -e '/"android:lStar"/d' -e 's/<id name=/<item type="id" name=/' dependency/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -J r -F app.ap_ -M ../src/main/AndroidManifest.xml -S ../src/main/res \
  $(for d in dependency/*/res; do echo -S $d; done) -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' dependency/*/AndroidManifest.xml | sort -u | paste -sd:)
javac -nowarn -d classes $(find r -name R.java)
