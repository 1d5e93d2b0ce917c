#!/usr/bin/env bash
# Starts the app: the backend stand-in (stubs/backend) on 127.0.0.1:8686, then the app under
# Robolectric from App and LauncherActivity through the privacy consent and the guide to
# MainActivity. Each screen reached is printed with its visible texts and drawn to
# target/start/N-name.png.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
java stubs/backend/Backend.java 8686 stubs/backend/content > target/backend.log 2>&1 &
backend=$!
trap 'kill $backend 2>/dev/null' EXIT
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
echo "screens: $(ls target/start/*.png | tr '\n' ' ')"
echo "backend requests: target/backend.log"
