package loader;

import androidx.lifecycle.ViewModel;

/** The view model that a ConfigParser factory creates. */
public class LoaderModel extends ViewModel {
}
