/*
 * Declares a ViewModel with no fields or methods of its own.
 */
package brilatro.scorecard.ui.home;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
