/*
 * Builds the window's menu bar and handles its File items. New replaces the window. Open reads a
 * coordinate file and starts a new window with those points. Save writes the pattern, coordinate
 * and OBJ files through MyFile. The main field must be assigned before any item is chosen, since
 * every action reads it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.io.StreamTokenizer;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class MyMenu extends JMenuBar
    implements ActionListener{
  private JMenu file, edit;
  private JMenuItem new_, open, save;
  public  FSORMain main;

  //メンバの設定
  MyMenu(){
	//メニューのタイトルを追加
	file = new JMenu("File");
	edit = new JMenu("Edit");
	add(file);
	add(edit);

	//メニューの追加
	new_ = new JMenuItem("New");
	new_.addActionListener(this);
	open = new JMenuItem("Open");
	open.addActionListener(this);
	save = new JMenuItem("Save");
	save.addActionListener(this);
    file.add(new_);
    file.add(open);
	file.add(save);
  }

  //メニューの動作
  public void actionPerformed(ActionEvent e){
	if(e.getSource()==new_){
	  main.setVisible(false);
      // The old window is only hidden; this menu's main now refers to the new window, so later
      // actions use it.
      main = new FSORMain();
	}
	if(e.getSource()==open){
      JFileChooser filechooser = new JFileChooser();
      int selected = filechooser.showOpenDialog(this);
      if(selected==JFileChooser.APPROVE_OPTION){
        File file = filechooser.getSelectedFile();
        System.out.println(file.getName());
        try{
          FileReader fr = new FileReader(file);
          StreamTokenizer st = new StreamTokenizer(fr);
          ArrayList<Vec2> points = new ArrayList<Vec2>();
          int i=0;
          double point_x=0, point_y=0;
          // Tokens are paired in order: i alternates between 1 and 2, so each two numbers become
          // one (x, y), and a trailing unpaired number is dropped.
          while (st.nextToken() != StreamTokenizer.TT_EOF) {
            i++;
            if(i==1){
              point_x = st.nval;
            }else if(i==2){
              point_y = st.nval;
              Vec2 point = new Vec2(point_x, point_y);
              points.add(point);
              i=0;
            }
            System.out.print(st.nval + " ");
          }
          System.out.println("");
          fr.close();
          main.setVisible(false);
          main = new FSORMain();
          // An exception thrown before the window swap leaves the current window as it is, and the
          // exception is only printed.
          main.canv.initPoints(points);
        }catch(Exception error){
          System.out.println(error);
        }
      }
      else if(selected==JFileChooser.CANCEL_OPTION){
        System.out.println("CANCEL");
      }
      else if(selected==JFileChooser.ERROR_OPTION){
        System.out.println("ERROR");
      }
	}
	else if(e.getSource()==save){
      ArrayList<Vec2> points_pol = main.canv.getPoints_pol();
      for(int i=0;i<points_pol.size();i++){
        System.out.println("points[" + i + "]" + points_pol.get(i).x + ", " + points_pol.get(i).y);
      }
      
      //patternファイルの出力
      if(main.buttonPane.des!=null) MyFile.filePattern(main.buttonPane.des);
	  
	  //最適化前後の座標のファイル出力
	  if(!main.buttonPane.getFlagFix()){
		MyFile.fileOriginal(main.canv.getPoints());
	  }else{
		MyFile.fileOriginal(main.buttonPane.pointsOriginal);
		MyFile.fileFixed(main.buttonPane.points);
	  }
	  
	  //modelファイルの出力
	  if(main.canv.getPol()!=0) MyFile.fileObj(points_pol,main.canv.getPol());
      else MyFile.fileObj(points_pol,6);
	}
  }
}
