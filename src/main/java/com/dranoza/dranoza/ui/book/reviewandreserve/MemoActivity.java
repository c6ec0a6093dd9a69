/*
 * Screen for editing a free-text memo. It opens with the memo from its starting intent, and when
 * the user leaves by back or up it returns the edited text as RESULT_OK under EXTRA_MEMO.
 * IntentBuilder builds both the starting intent and the result intent and reads the memo back out,
 * so callers and this activity share one key.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.shared.BaseActivity;

public class MemoActivity extends BaseActivity {

    public static final String EXTRA_MEMO = "memo";
    @BindView(R.id.memo_text_entry) EditText memoTextEntry;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.activity_memo_title);
        setContentView(R.layout.activity_memo);
        // Prefills the field from the starting intent; getStringExtra returns null if no memo
        // extra was given.
        memoTextEntry.setText(IntentBuilder.getMemoFromIntent(getIntent()));
    }

    @Override public void onBackPressed() {
        // Back does not cancel; like the up button, it returns the current text.
        finishActivity();
    }

    @Override public void onUpPressed() {
        finishActivity();
    }

    private void finishActivity() {
        Intent resultIntent = new IntentBuilder()
                .memo(memoTextEntry.getText().toString())
                .createResultIntent();
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    public static class IntentBuilder {

        private Context context;
        private String memo;

        public static String getMemoFromIntent(Intent intent) {
            return intent.getStringExtra(EXTRA_MEMO);
        }

        public IntentBuilder context(Context context) {
            this.context = context;
            return this;
        }

        public IntentBuilder memo(String memo) {
            this.memo = memo;
            return this;
        }

        /**
         * Needs context to be set first, since the intent targets this activity class.
         */
        public Intent createStartingIntent() {
            return new Intent(context, MemoActivity.class)
                    .putExtra(EXTRA_MEMO, memo);
        }

        /**
         * Needs no context; the caller reads the memo from the returned data with
         * getMemoFromIntent.
         */
        public Intent createResultIntent() {
            return new Intent().putExtra(EXTRA_MEMO, memo);
        }
    }
}
