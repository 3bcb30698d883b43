#!/usr/bin/env bash
# Starts the app under Robolectric against the account server stand-in, driven from the terminal.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/classes:target/test-classes:target/aar/monitor/classes.jar:$(cat target/classpath.txt)" \
  org.junit.runner.JUnitCore com.rentevex.app.Terminal
