/*
 * Program entry point: builds the main window with the canvas in the centre, the ButtonPane below,
 * the PolBarPane above and a menu. Each of these gets a back-reference to the window before the
 * window is shown.
 */
import java.awt.Container;

import javax.swing.JFrame;

public class FSORMain extends JFrame
{
    public MyCanvas canv;
    public ButtonPane buttonPane;
    private Container contentPane;
    public PolBarPane polBarPane;
    private MyMenu menu;
    
    FSORMain()
    {
	    super("Flat-Foldable Axisymmetric Structures with Open Edges"); //タイトルバーにこのテキストが表示される
	    
	    setDefaultCloseOperation(EXIT_ON_CLOSE);
	    setBounds(0,0, 600, 600); //ウィンドウ位置(0,0)，サイズ(600,600)
	    
	    canv = new MyCanvas(); //キャンバス
	    buttonPane  = new ButtonPane();
	    // Set before setVisible so that button handlers can reach canv.
	    buttonPane.main = this;
	    
        polBarPane = new PolBarPane();
        polBarPane.main = this;
	    
        menu = new MyMenu();
        menu.main = this;
        setJMenuBar(menu);
        
	    contentPane = getContentPane();
	    contentPane.add(canv,"Center");
	    contentPane.add(buttonPane,"South"); //下に配置
	    contentPane.add(polBarPane,"North");
	    setVisible(true);
    }
    
    public static void main(String[] args){
    	new FSORMain();
    }
    
}
