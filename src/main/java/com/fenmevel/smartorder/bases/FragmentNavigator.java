/*
 * Process-wide singleton that swaps the fragment shown in a container of an AppCompatActivity.
 * replaceFragment does nothing when the activity or fragment is null or containerId is not
 * positive.
 */
package com.fenmevel.smartorder.bases;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

public class FragmentNavigator {
    private static FragmentNavigator instance;

    private FragmentNavigator() {
    }

    /**
     * returns single instance of this class
     *
     * @return instance
     */
    public static FragmentNavigator getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops a thread that waited on it from making another instance.
        if (instance == null) {
            synchronized (FragmentNavigator.class) {
                if (instance == null) {
                    instance = new FragmentNavigator();
                }
            }
        }
        return instance;
    }


    /**
     * Replace main container fragment with new Fragment
     */
    public void replaceFragment(AppCompatActivity activity, Fragment newFragment,
                                int containerId) {

        if (activity != null && newFragment != null && containerId > 0) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(containerId, newFragment);
            // Allowing state loss means a replace after the activity saved its state is not
            // refused, though it may be lost if that saved state is restored.
            transaction.commitAllowingStateLoss();
        }
    }



}
