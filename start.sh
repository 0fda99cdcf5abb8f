#!/usr/bin/env bash
# Starts the stub API server (stubs/) on a free local port, then the app with Robolectric as its host,
# since this machine has no Android device. It prints each screen and takes taps from standard input.
set -euo pipefail
cd "$(dirname "$0")"
bash .ci/install
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
  org.junit.runner.JUnitCore com.torvozo.apmc.AppStart
