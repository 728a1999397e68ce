package com.melrora.quizapp.listeners;

/**
 * Told by QuizApp when a full-screen ad closes.
 */
public interface onFullAdClick {
    void onAdClose();

    void onVideoAdsCloseWithoutReward();
}
