/*
 * Panel with a label and a horizontal scroll bar for the 2D thickness; each bar change updates the
 * label and passes the value to main.aniCan.setThickness, so main must be set before the bar is
 * used.
 */
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * 厚みバー用のクラス
 *
 */
public class MyThickBar extends JPanel implements AdjustmentListener{
    private JScrollBar thickBar;
    public MyAnime main;
    public static final int THICKMIN = 0;
    //厚みの最大値
    public static final int THICKMAX = 30;
    private JLabel thickLabel;

    MyThickBar(){
        // With extent 0, the bar reaches every value from 0 to 30.
        thickBar=new JScrollBar(JScrollBar.HORIZONTAL,0,0,THICKMIN,THICKMAX);
        thickBar.addAdjustmentListener(this);
        thickLabel = new JLabel("Thickness:0",JLabel.CENTER);
        this.add(thickLabel);
        this.add(thickBar);
    }

    public void adjustmentValueChanged(AdjustmentEvent e) {
        if(e.getSource()==thickBar){
            thickLabel.setText("Thickness:"+e.getValue());
            //バーの値を取得
            main.aniCan.setThickness(e.getValue());
        }
    }

}
