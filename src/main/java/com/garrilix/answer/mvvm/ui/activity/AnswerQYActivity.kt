package com.garrilix.answer.mvvm.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.library_mvvm.R
import com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment

/** The idiom-crossword challenge screen: hosts [AnswerQYFragment] full screen. */
class AnswerQYActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_replace_fragment)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, AnswerQYFragment())
                .commit()
        }
    }
}
