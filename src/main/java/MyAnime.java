/*
 * Folding animation window placed to the right of the main one, with the canvas in the centre, the
 * fold bar on the left and the thickness bar below. MyAniBar computes every fold frame inside this
 * constructor, before the window shows.
 */
import java.awt.Container;
import java.util.ArrayList;

import javax.swing.JFrame;

public class MyAnime extends JFrame
{
    public MyAniCan aniCan;
    private MyAniBar aniBar;
    private MyThickBar thickBar;
    private Container contentPane;
    
    MyAnime(ArrayList<Vec2> points, Double[] l, int method)
    {
        super("animation of the folding process");
        setBounds(600,0,600,600); //１面目の右にウィンドウ表示
        
        aniCan = new MyAniCan(points, l);
        aniBar = new MyAniBar(points, l, method); //ここでアニメーションの各段階を計算
        aniBar.main = this;
        
        thickBar = new MyThickBar();
        thickBar.main = this;
        
        contentPane = getContentPane();
        contentPane.add(aniBar,"West");
        contentPane.add(aniCan,"Center");
        contentPane.add(thickBar,"South");
        setVisible(true);
    }
}
