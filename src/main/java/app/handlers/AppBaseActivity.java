package app.handlers;

import compat.CompatActivity;

/**
 * Empty subclass of CompatActivity; it adds no behaviour of its own.
 */
public class AppBaseActivity extends CompatActivity {
}
