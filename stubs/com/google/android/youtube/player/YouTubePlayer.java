// Stand-in for the YouTube Android Player API in this project: only the types the app names
// (VideoActivity keeps a nullable OnInitializedListener field and never calls into the player).
package com.google.android.youtube.player;

public interface YouTubePlayer {

    interface OnInitializedListener {
    }
}
