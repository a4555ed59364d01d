/*
 * Stand-in for androidx.viewbinding.ViewBinding (the androidx.databinding:viewbinding artifact is not
 * served by the registries this project builds from): the interface every generated binding implements.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  /** The root view of the bound layout. */
  @NonNull
  View getRoot();
}
