// Stand-in for the JavaScript app host's launch activity.
package io.dcloud;

public class PandoraEntry extends android.app.Activity {
}
