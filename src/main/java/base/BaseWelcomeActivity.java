package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the two screens that run before the main flow (welcome and splash).
 */
public class BaseWelcomeActivity extends AppCompatActivity {
}
