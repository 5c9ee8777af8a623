package app.handlers;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Empty subclass of AppCompatActivity; it adds no behaviour of its own.
 */
public class AppBaseActivity extends AppCompatActivity {
}
