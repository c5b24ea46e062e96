package com.facebook.appevents;

/** Stand-in for the Facebook SDK's AppEventsConstants: the event name the code uses. */
public class AppEventsConstants {
    public static final String EVENT_NAME_COMPLETED_TUTORIAL = "fb_mobile_tutorial_completion";
}
