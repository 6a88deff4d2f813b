// Stand-in for the IM core SDK's connection listener; IMEvent only lists it.
package open_im_sdk_callback;

/**
 * Declares no callbacks, unlike the SDK's connection listener.
 */
public interface OnConnListener {
}
