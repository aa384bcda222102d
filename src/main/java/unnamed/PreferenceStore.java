/*
 * Wraps an Android SharedPreferences file named at construction, staging writes in one lazily
 * created Editor until commit. Reads return an empty string in place of missing values. Writes and
 * removes refuse empty names and the reserved key "t". When useTimestamp is false, commit itself
 * writes the current time under "t". Without a Context no preferences are opened, so puts do
 * nothing, getString returns "" and commit returns true.
 */
package unnamed;

public class PreferenceStore {
    public java.lang.String prefsName;
    public android.content.SharedPreferences mPreferences;
    public android.content.SharedPreferences.Editor mEditor;
    public android.content.Context mContext;
    public boolean useTimestamp;

    public PreferenceStore(android.content.Context context, java.lang.String tableName, java.lang.String rawPrefsName, boolean crypto, boolean useTimestamp) {
        this.prefsName = "";
        this.mPreferences = null;
        this.mEditor = null;
        this.mContext = null;
        this.useTimestamp = false;
       this.useTimestamp = useTimestamp;
       prefsName=rawPrefsName;
       mContext=context;
        // Mode 0 is Context.MODE_PRIVATE.
        if ((mContext) != null)
            mPreferences=mContext.getSharedPreferences(rawPrefsName,0);
    }

    private void ensureEditor() {
        if (((mEditor) == null) && ((mPreferences) != null))
            mEditor=mPreferences.edit();
        
    }

    public boolean commit() {
        long curT=java.lang.System.currentTimeMillis();
        boolean ret=true;
        if ((mEditor) != null) {
            // the key "t" holds the time of the last commit
            if ((!(useTimestamp))&&((mPreferences) != null))
                mEditor.putLong("t",curT);
            
            // A failed write makes commit return false, and the same editor is kept for later
            // puts.
            if (!(mEditor.commit())) {
                ret=false;
            }
        }
        if ((mPreferences) != null) {
            // Fetches the SharedPreferences again by name after writing.
            if ((mContext) != null)
                mPreferences=mContext.getSharedPreferences(prefsName,0);
            
        }
        return ret;
    }

    public java.lang.String getString(java.lang.String name) {
        java.lang.String rt="";
        if ((mPreferences) != null) {
            rt=mPreferences.getString(name,"");
            if (unnamed.StringUtils.isEmpty(rt))
                rt="";
            
        }
        return rt;
    }

    public void putString(java.lang.String name, java.lang.String value) {
        // Blocking "t" stops callers from overwriting the commit timestamp.
        if (!(unnamed.StringUtils.isEmpty(name) || (name.equals("t")))) {
            ensureEditor();
            if ((mEditor) != null)
                mEditor.putString(name,value);
            
        }
    }

    public void remove(java.lang.String name) {
        if (!(unnamed.StringUtils.isEmpty(name) || (name.equals("t")))) {
            ensureEditor();
            if ((mEditor) != null)
                mEditor.remove(name);
            
        }
    }
}
