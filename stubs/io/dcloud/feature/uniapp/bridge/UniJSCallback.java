// Stand-in for the JavaScript app host's callback into JS.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);
}
