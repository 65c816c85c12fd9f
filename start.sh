#!/bin/bash
# The start: serves the backend replacement on 127.0.0.1:8765, launches the app's launcher activity
# under Robolectric (or the given component, activity or service, with key=value extras, as
# `am start` would), follows each activity it starts and saves a screenshot of each screen into
# target/screens/. BACKEND=off runs it with no server (the settings request then fails).
# TAPS="idname idname:n @text back idname=text ..." then touches those views (by id, the app's else
# Android's, or by the text they show), presses Back or types into a field (in a showing dialog, else
# on the screen) in turn; PICTURES=folder puts that folder's images into the device's Pictures folder
# first; MUSIC=file puts that track into the Music folder, and an audio pick is answered with it.
# Usage: bash start.sh [-a action] [component] [key=value ...]   e.g. bash start.sh .activities.Home
cd "$(dirname "$0")" || exit 1
[ "$1" = -a ] && { action=$2; shift 2; }
component=$1; shift
if [ "$BACKEND" != off ]; then
    python3 stubs/backend/make_content.py target/backend || exit 1
    bash stubs/backend/serve.sh > target/backend.log 2>&1 &
    server=$!
    trap 'kill $server' EXIT
    sleep 1
fi
mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dstart.action="$action" -Dstart.component="$component" -Dstart.extras="$*" -Dstart.taps="$TAPS" -Dstart.pictures="$PICTURES" -Dstart.music="$MUSIC"
