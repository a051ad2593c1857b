/*
 * Declares no members. The test adds one to check that orientation changes pass it by.
 */
package com.privador.android.sdk;

public class OobFragment extends BaseFragment {
}
