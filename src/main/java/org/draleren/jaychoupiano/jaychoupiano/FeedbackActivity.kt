/*
 * Collects free-text feedback, sends it as a "SubmitFeedback" analytics event when the submit
 * button is tapped, then closes. Opening the screen also logs a "FeedbackActivity" event.
 */
package org.draleren.jaychoupiano.jaychoupiano

import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText

import com.google.firebase.analytics.FirebaseAnalytics

import org.draleren.jaychoupiano.R

class FeedbackActivity: AppCompatActivity() {

    lateinit var editText: AppCompatEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        // Showing only the custom view replaces the default title with the feedback_appbar_layout
        // set next.
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setCustomView(R.layout.feedback_appbar_layout)
        editText = findViewById(R.id.edit_text)
        findViewById<ImageView>(R.id.submit_btn).setOnClickListener {
            val feedback = editText.text.toString().trim()
            // Input that is empty or only whitespace does nothing: no toast, no event, and the
            // screen stays open.
            if (feedback.isBlank()) {
                return@setOnClickListener
            }
            Toast.makeText(this, R.string.thanks_for_feedback, Toast.LENGTH_SHORT).show()
            // The trimmed text is stored as a char array under the "feedback" key.
            val bundle = Bundle().apply { putCharArray("feedback", feedback.toCharArray()) }
            FirebaseAnalytics.getInstance(this).logEvent("SubmitFeedback", bundle)
            finish()
        }
        FirebaseAnalytics.getInstance(this).logEvent("FeedbackActivity", null)
    }

}
