/*
 * Panel with an Init button and a scroll bar that picks the polygon's vertex count for main.canv.
 * Moving the bar calls setPol with the value and repaints; Init sets 0 and shows Not Selected.
 * main must be assigned before either control is used.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * 多角形の頂点数を指定するバーのクラス
 */
public class PolBarPane extends JPanel implements AdjustmentListener, ActionListener{
	private JScrollBar polBar;
	private JLabel polLabel;
	private JButton init = new JButton("Init");
	
	public FSORMain main;
	public static final int initialValue = 6;
	public static final int minValue = 3;
	public static final int maxValue = 10;
	
	PolBarPane(){
		this.init.addActionListener(this);
		this.add(init);
		// Starts at 6 and, with extent 0, ranges from 3 to 10; the label still reads Not Selected
		// until the bar first moves.
		this.polBar = new JScrollBar(JScrollBar.HORIZONTAL,initialValue,0,minValue,maxValue);
		this.polLabel = new JLabel("Polygon: Not Selected",JLabel.CENTER);
		this.polBar.addAdjustmentListener(this);
		this.add(polBar);
		this.add(polLabel);
		
	}


	public void adjustmentValueChanged(AdjustmentEvent e) {
		if(e.getSource() == this.polBar){
			this.polLabel.setText("Polygon: " + e.getValue());
			this.main.canv.setPol(e.getValue());
			this.main.canv.repaint();
		}
	}

	//InitのButton操作
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == this.init){
			this.main.canv.setPol(0);
			this.main.polBarPane.polLabel.setText("Polygon: Not Selected");
			this.main.canv.repaint();
		}
	}
}
