/*
 * Puts a single Output button on the panel and, when it is pressed, forwards the click to output()
 * on the MyAnime3D held in main.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

//3Dウィンドウの上パネル(ボタン)
public class ButtonPane3D extends JPanel implements ActionListener
{
    private JButton output; //OBJファイル出力ボタン
    /**
     * The constructor never sets this, so it must be assigned before Output is pressed, or the
     * click throws NullPointerException.
     */
    public MyAnime3D main;

    ButtonPane3D(){
        output = new JButton("Output");
        output.addActionListener(this);
        add(output);
    }

    public void actionPerformed(ActionEvent e){
        if(e.getSource()==output){
            main.output();
        }
    }
}
