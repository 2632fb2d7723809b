// Stand-in for the library's AppCompatActivity under its shrunk name: it adds nothing.
package c;

import androidx.appcompat.app.AppCompatActivity;

public class h_2 extends AppCompatActivity {
}
