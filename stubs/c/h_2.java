// Stand-in for the library's AppCompatActivity (shrunk name): it adds nothing.
package c;

import androidx.appcompat.app.AppCompatActivity;

public class h_2 extends AppCompatActivity {
}
