package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Play Games' AchievementsClient: it logs and keeps the unlocked achievements and
 * the steps added to each (for a test to read), and gives the Intent of the achievements screen.
 */
public class AchievementsClient {
    public static final List<String> unlocked = new ArrayList<>();
    public static final Map<String, Integer> steps = new HashMap<>();

    AchievementsClient() {
    }

    public void unlock(String id) {
        Log.i("AchievementsClient", "unlock " + id);
        unlocked.add(id);
    }

    public void increment(String id, int numSteps) {
        Log.i("AchievementsClient", "increment " + id + " by " + numSteps);
        steps.merge(id, numSteps, Integer::sum);
    }

    public Task<Intent> getAchievementsIntent() {
        return new Task<>(new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS"), null);
    }
}
