/*
 * Stand-in for androidx.databinding:databinding-runtime (not served). A small working runtime for
 * the generated *Binding / *BindingImpl classes: maps tagged views, tracks LiveData fields and
 * runs the bindings on the main looper.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private final LiveData<?>[] mLiveFields;
    private final Observer<?>[] mLiveObservers;
    private boolean mPendingRebind;
    private boolean mRebindHalted;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mStartObserver;
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) { mPendingRebind = false; }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLiveFields = new LiveData<?>[localFieldCount];
        mLiveObservers = new Observer<?>[localFieldCount];
    }

    public View getRoot() { return mRoot; }

    public LifecycleOwner getLifecycleOwner() { return mLifecycleOwner; }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public void notifyPropertyChanged(int fieldId) { }

    public void notifyChange() { }

    public void unbind() {
        for (int i = 0; i < mLiveFields.length; i++) unregisterLive(i);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) return;
        if (mLifecycleOwner != null && mStartObserver != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartObserver);
        }
        mLifecycleOwner = owner;
        if (owner != null) {
            mStartObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_START && mRebindHalted) {
                    mRebindHalted = false;
                    requestRebind();
                }
            };
            owner.getLifecycle().addObserver(mStartObserver);
        }
        for (int i = 0; i < mLiveFields.length; i++) {
            LiveData<?> live = mLiveFields[i];
            if (live != null) {
                unregisterLive(i);
                registerLive(i, live);
            }
        }
    }

    protected void setRootTag(View view) { view.setTag(R_ID_BINDING, this); }

    protected void setRootTag(View[] views) {
        for (View v : views) v.setTag(R_ID_BINDING, this);
    }

    /** The key under which a root view holds its binding (the real runtime keeps it in a resource id). */
    static final int R_ID_BINDING = 0x7f7f0001;

    static ViewDataBinding getBinding(View v) {
        return v == null ? null : (ViewDataBinding) v.getTag(R_ID_BINDING);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) binding.mContainingBinding = this;
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            mRebindHalted = true;
            return;
        }
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        MAIN.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
            return;
        }
        executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (hasPendingBindings()) executeBindings();
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        if (mLiveFields[localFieldId] == observable) return false;
        unregisterLive(localFieldId);
        if (observable != null) registerLive(localFieldId, observable);
        return true;
    }

    protected boolean updateRegistration(int localFieldId, LiveData<?> observable) {
        return updateLiveDataRegistration(localFieldId, observable);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void registerLive(int localFieldId, LiveData live) {
        mLiveFields[localFieldId] = live;
        if (mLifecycleOwner == null) return;
        Observer observer = value -> {
            if (onFieldChange(localFieldId, live, 0)) requestRebind();
        };
        mLiveObservers[localFieldId] = observer;
        live.observe(mLifecycleOwner, observer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void unregisterLive(int localFieldId) {
        LiveData live = mLiveFields[localFieldId];
        Observer observer = mLiveObservers[localFieldId];
        if (live != null && observer != null) live.removeObserver(observer);
        mLiveFields[localFieldId] = null;
        mLiveObservers[localFieldId] = null;
    }

    protected static int getBuildSdkInt() { return android.os.Build.VERSION.SDK_INT; }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static boolean safeUnbox(Boolean v) { return v != null && v; }
    protected static int safeUnbox(Integer v) { return v == null ? 0 : v; }
    protected static long safeUnbox(Long v) { return v == null ? 0L : v; }
    protected static float safeUnbox(Float v) { return v == null ? 0f : v; }
    protected static double safeUnbox(Double v) { return v == null ? 0d : v; }
    protected static char safeUnbox(Character v) { return v == null ? '\u0000' : v; }
    protected static short safeUnbox(Short v) { return v == null ? 0 : v; }
    protected static byte safeUnbox(Byte v) { return v == null ? 0 : v; }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent component, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) mapBindings(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return;
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int index = parseTagInt(tag, tag.lastIndexOf('_') + 1);
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
        } else if (tag != null && tag.startsWith("binding_")) {
            int index = parseTagInt(tag, "binding_".length());
            if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
            isBound = true;
        }
        if (!isBound && viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        int layoutIndex = -1;
        if (includes != null && tag != null && tag.startsWith("binding_")) {
            layoutIndex = parseTagInt(tag, "binding_".length());
        } else if (includes != null && isRoot && tag != null && tag.startsWith("layout")) {
            layoutIndex = parseTagInt(tag, tag.lastIndexOf('_') + 1);
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean included = false;
            if (layoutIndex >= 0 && layoutIndex < includes.layouts.length
                    && includes.layouts[layoutIndex] != null && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.endsWith("_0") && childTag.startsWith("layout")) {
                    String name = childTag.substring(childTag.indexOf('/') + 1, childTag.length() - 2);
                    String[] names = includes.layouts[layoutIndex];
                    for (int k = 0; k < names.length; k++) {
                        if (names[k].equals(name)) {
                            int index = includes.indexes[layoutIndex][k];
                            int layoutId = includes.layoutIds[layoutIndex][k];
                            if (bindings[index] == null) {
                                bindings[index] = DataBindingUtil.bind(component, child, layoutId);
                            }
                            included = true;
                            break;
                        }
                    }
                }
            }
            if (!included) mapBindings(component, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static int parseTagInt(String str, int start) {
        int value = 0;
        if (start <= 0 || start >= str.length()) return -1;
        for (int i = start; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') return -1;
            value = value * 10 + (c - '0');
        }
        return value;
    }

    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
