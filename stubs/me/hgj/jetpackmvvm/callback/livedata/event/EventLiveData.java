/* Stand-in for JetpackMvvm (JitPack, not served): LiveData that a screen observes for its own lifetime. */
package me.hgj.jetpackmvvm.callback.livedata.event;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * An event: a screen that starts observing gets only the values set after that, never one set
 * before (no replay of an old event to a new screen).
 */
public class EventLiveData<T> extends MutableLiveData<T> {
    private int version;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    public void observeInActivity(AppCompatActivity activity, Observer<? super T> observer) {
        observe(activity, newValuesOnly(observer));
    }

    public void observeInFragment(Fragment fragment, Observer<? super T> observer) {
        observe(fragment.getViewLifecycleOwner(), newValuesOnly(observer));
    }

    private Observer<T> newValuesOnly(Observer<? super T> observer) {
        int since = version;
        return value -> {
            if (version > since) observer.onChanged(value);
        };
    }
}
