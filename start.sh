#!/usr/bin/env bash
# Starts the game-server stand-in from stubs/ on this machine, runs the start example (the Unity
# engine's part) against it, then stops the server.
# Usage: bash start.sh [input file] [MainActivity|TestActivity]
set -e
input=$(realpath "${1:-$(dirname "$0")/src/example/unity-calls.txt}")
activity=${2:-MainActivity}
cd "$(dirname "$0")"
port=18080 # the port that src/main/assets/sinagame_server.properties names
mvn -B -q test-compile
java -cp target/classes com.weibo.game.server.GameServerStandIn "$port" &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=StartExample -Dexample.input="$input" -Dexample.activity="$activity"
