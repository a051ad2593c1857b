/*
 * Declares no members, so it has only what BaseFragment provides.
 */
package com.privador.android.sdk;

public class HtmlFragment extends BaseFragment {
}
