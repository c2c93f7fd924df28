/*
 * Collects a name, phone number and message from text fields and hands them to a mail app as a
 * send intent with a fixed recipient and a subject taken from resources. The toolbar's up arrow
 * and the system back key both end in the default back handling, which closes the screen.
 */
package com.jalriza.hot96;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.stream.hot96kenya.R;

public class XFeedBackActivity extends AppCompatActivity {
    EditText nameField;
    EditText phoneField;
    EditText messageField;
    Button sendButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_feedback_page);
        Toolbar toolbar = findViewById(R.id.toolbar_feed);
        setSupportActionBar(toolbar);
        setTitle("Send FeedBack");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the toolbar arrow through the same back handling as the hardware key.
                XFeedBackActivity.this.onBackPressed();
            }
        });
        nameField = findViewById(R.id.et_name);
        phoneField = findViewById(R.id.et_phone);
        EditText emailField = findViewById(R.id.et_email);
        messageField = findViewById(R.id.et_msg);
        this.sendButton = findViewById(R.id.send_mail);
        this.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subject = XFeedBackActivity.this.getString(R.string.Email_subject);
                // The body joins message, name and phone in that order; for example, message
                // "Hello", name "Reader" and phone "123" give "Hello (My Name is Reader) My Phone
                // Number is 123". The email field read above is not added.
                String body = XFeedBackActivity.this.messageField.getText() + " (My Name is " + XFeedBackActivity.this.nameField.getText() + ") My Phone Number is " + XFeedBackActivity.this.phoneField.getText().toString();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@radiostation.example"});
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TEXT", body);
                intent.setType("text/html");
                // The intent is pinned to one mail app's package, so the chooser built next offers
                // only activities from that package.
                intent.setPackage("com.google.android.gm");
                XFeedBackActivity.this.startActivity(Intent.createChooser(intent, "Send mail"));
            }
        });
    }
}
