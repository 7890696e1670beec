package principal;

import classes.Produto;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.miginfocom.swing.MigLayout;

@SuppressWarnings("serial")
public class Passo2UnidadeFinal extends ControlePrincipal implements ActionListener {

	//tubulacao de INOX para leite
	JRadioButton rbTubulacaoInoxLeiteSim,rbTubulacaoInoxLeite50mm,rbTubulacaoInoxLeite75mm;

	//tubulacao de INOX para agua
	JRadioButton rbTubulacaoInoxAguaSim,rbTubulacaoInoxAgua38mm,rbTubulacaoInoxAgua50mm;

	//tubulacao de PVC para agua
	JRadioButton rbTubulacaoPVCSim,rbTubulacaoPVC50mm,rbTubulacaoPVC75mm;

	//tubulacao de linha (entrada do filtro) para agua, registros, etc
	JRadioButton rbFiltroLinhaSim,rbTubulacaoFiltroLinha75mm;

	//contencao
	JRadioButton rbContencaoSim,rbContencaoNormal,rbContencaoEspecial,rbContencaoAutoSustentavel;

	JSpinner spQuantContencaoNormal,spQuantContencaoEspecial,spQuantContencaoAutoSustentavel;

	//abracadeiras injetadas
	JCheckBox checkAbracadeiraInjetada38mm,checkAbracadeiraInjetada50mm,checkAbracadeiraInjetada75mm;

	//Spinner de calculo de quantidade de abraçadeiras e suporte
	JSpinner spQuantSuporteUniversal,spQuantAbracadeiraInjetada38mm,spQuantAbracadeiraInjetada50mm,spQuantAbracadeiraInjetada75mm;

	JButton btVoltar,btAvancar,btProdutosJaAdicionados, btFecharProdutosJaAdicionados;

	JFrame frameProdutosJaAdicionados;

//==============================Tela  ppara  mostrar  a  tabela  de  produtos já  digitados===========================================================================

	private void formarTelaProdutosJaAdicionados(){
		try {

			JTable tbProdutosJaAdicionados = null;
			JScrollPane scrollProdutosJaAdicionados = null;

			//descobre quantos itens ainda naum foram adicionados
			int quantNull=0;
			int quantNullAux=0;
			for(Produto produto:produtosSelecionados){//para cada produto

				if(produto==null)
					quantNullAux++;
			}
			quantNull=quantNullAux;

			String[] colunas={"Produto","Quant"};

			// Rows are sized to the non-null products only. Null entries are skipped below, so i
			// never passes the array end.
			String[][] dados=new String[produtosSelecionados.size()-quantNull][2];

			int i=0;
			for(Produto produto:produtosSelecionados){//para cada item produto

				if(produto!=null){//adiciona o item

					dados[i][0]=produto.getDescricao();
					dados[i][1]=nfNormal.format(produto.getQuantSolicitada())+"  "+produto.getUNMedida();//quantidade solicitada
					i++;
				}
			}

			//construir o modelo
			@SuppressWarnings("serial")
			TableModel modelo= new DefaultTableModel(dados,colunas){

				//método  para  pronibir  edicao  nas  celulas  da  tabela
				public boolean isCellEditable(int linha,int coluna){
					// The list is read-only; cells are never edited.
					return false;
				}
			};

			tbProdutosJaAdicionados = new JTable(modelo);
			tbProdutosJaAdicionados.setPreferredScrollableViewportSize(new Dimension(500, 400));
			tbProdutosJaAdicionados.setRowHeight(25);
			//forma de redimensionar a tabela
			tbProdutosJaAdicionados.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tbProdutosJaAdicionados.setFont(new Font("",Font.PLAIN,13));

			//centralizar dados das colunas
			DefaultTableCellRenderer cellRender=new DefaultTableCellRenderer();
			// One centered renderer is shared by all cells and headers.
			cellRender.setHorizontalAlignment(SwingConstants.CENTER);

			for(int numCol=0;numCol<tbProdutosJaAdicionados.getColumnCount();numCol++){

				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setCellRenderer(cellRender);
				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setHeaderRenderer(cellRender);
				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setPreferredWidth(120);
			}
			// This must run after the loop, which gives every column 120; it then widens the
			// description column.
			tbProdutosJaAdicionados.getColumnModel().getColumn(0).setPreferredWidth(380);

			scrollProdutosJaAdicionados = new JScrollPane(tbProdutosJaAdicionados);
			scrollProdutosJaAdicionados.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			btFecharProdutosJaAdicionados=new JButton("  Fechar    ",new ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
			btFecharProdutosJaAdicionados.setFont(new Font("",Font.BOLD,15));
			btFecharProdutosJaAdicionados.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent evento) {

					//habilita componentes
					btVoltar.setEnabled(true);
					// dispose() does not fire windowClosing, so the buttons are re-enabled here as
					// well as in the window listener.
					btProdutosJaAdicionados.setEnabled(true);
					btAvancar.setEnabled(true);
					frameProdutosJaAdicionados.dispose();

				}
			});

			// Each call builds a new frame and replaces the field. Close reaches only the latest
			// one.
			frameProdutosJaAdicionados=new JFrame();
			frameProdutosJaAdicionados.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
			frameProdutosJaAdicionados.setTitle("Produtos Já Adicionados");
			frameProdutosJaAdicionados.setLayout(new MigLayout());

			frameProdutosJaAdicionados.add(scrollProdutosJaAdicionados,"align center,wrap");
			frameProdutosJaAdicionados.add(btFecharProdutosJaAdicionados,"align center,wrap");

			frameProdutosJaAdicionados.setSize(550,500);
			// The window is placed at 20% of largura and 100 px from the top.
			frameProdutosJaAdicionados.setLocation((int)(largura*0.2), 100);
			frameProdutosJaAdicionados.addWindowListener(new WindowAdapter() {

				@Override
				public void windowClosing(WindowEvent ev) {

					//habilita componentes
					btVoltar.setEnabled(true);
					// Closing from the title bar also re-enables the main buttons; without this
					// they would stay disabled.
					btProdutosJaAdicionados.setEnabled(true);
					btAvancar.setEnabled(true);

				}
			});
			frameProdutosJaAdicionados.setResizable(false);
			frameProdutosJaAdicionados.setVisible(true);

		} catch (Exception e) {
			// Any exception while building the window is printed and shown in an error dialog; the
			// main buttons are not re-enabled here.
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,"Erro ao exibir os produtos já adicionados à configuração; "+e.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
		}
	}

//	===========================Listener para os spinners de contencao Normal/Especial/Auto Sustentavel===========================================================================
	class SpinnerListener implements ChangeListener{

		public void stateChanged(ChangeEvent e) {

			try {

				if(rbContencaoSim.isSelected()){//se tiver contencao

					// Supports are recalculated only while the list size differs from
					// quantItensPasso1 + quantItensPasso2; when they are equal the spinners are
					// left untouched.
					if(produtosSelecionados.size()!=(quantItensPasso1+quantItensPasso2)){

						// Stays 1 if no containment type is selected. Normal uses one support per
						// two blocks plus one, rounded up: 5 blocks give ceil(2.5)+1 = 4. Special
						// and self-supporting use blocks + 1. The Normal value is cast to String,
						// so its spinner must hold strings.
						int quantSuportes=1;

						//atualiza o spiner do suporte dependendo da quantidade de blocos
						if(rbContencaoNormal.isSelected()){//se for do tipo Normal

							//pega a quantidade de blocos
							double quantContencao=Double.parseDouble((String)spQuantContencaoNormal.getValue());
							//calcula a quantidade de suportes
							quantSuportes=(int)Math.ceil(quantContencao/2)+1;//para cada duas pedras

						}else{//se for do tipo Especial/Auto Sustentável

							//pega a quantidade de blocos e calcula a quantidade de suportes
							if(rbContencaoEspecial.isSelected())//se for especial
								quantSuportes=Integer.parseInt(""+spQuantContencaoEspecial.getValue())+1;
							else if(rbContencaoAutoSustentavel.isSelected())//se for Auto Sustentavel
								quantSuportes=Integer.parseInt(""+spQuantContencaoAutoSustentavel.getValue())+1;
						}

						//insere o novo valor
						spQuantSuporteUniversal.setValue(""+quantSuportes);
						//calcula as quantidades de abraçadeiras injetadas
						calcularAbracadeiras();
					}
				}
			} catch (Exception ex) {
				// Parse or cast failures are only printed; the support and clamp spinners keep
				// their previous values.
				ex.printStackTrace();
			}
		}
	}

//	===========================Listener para os spinners de suporte===========================================================================
	class SpinnerListenerSuporte implements ChangeListener{

		/**
		 * A manual change of the support count only recomputes the clamps; the containment
		 * spinners are not touched.
		 */
		public void stateChanged(ChangeEvent e) {

			try {

				//calcula as quantidades de abraçadeiras injetadas
				calcularAbracadeiras();		

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	//Método  para  calcular as  quantidades de abraçadeiras injetadas
	public void calcularAbracadeiras(){

		//quantidade total de abraçadeiras de suporte
		int quantSuportes=Integer.parseInt(""+spQuantSuporteUniversal.getValue());

		//quantidades de abraçadeiras injetadas para cada diametro de tubulacao do equipamento
		int quantAb38=0,quantAb50=0,quantAb75=0;

		//Tubulacao de INOX para leite
		if(rbTubulacaoInoxLeiteSim.isSelected()){

			//se ter 50mm
			if(rbTubulacaoInoxLeite50mm.isSelected())
				quantAb50=quantAb50+quantSuportes;
			//se ter 75mm
			if(rbTubulacaoInoxLeite75mm.isSelected())
				quantAb75=quantAb75+quantSuportes;
		}

		//Tubulacao INOX para Agua
		if(rbTubulacaoInoxAguaSim.isSelected()){

			//se ter 38mm
			if(rbTubulacaoInoxAgua38mm.isSelected())
				quantAb38=quantAb38+quantSuportes;
			//se ter 50mm
			if(rbTubulacaoInoxAgua50mm.isSelected())
				quantAb50=quantAb50+quantSuportes;
		}

		//Tubulacao de PVC para agua definido
		if(rbTubulacaoPVCSim.isSelected()){

			//se ser 50mm
			if(rbTubulacaoPVC50mm.isSelected())
				quantAb50=quantAb50+quantSuportes;
			//se ser 75mm
			if(rbTubulacaoPVC75mm.isSelected())
				quantAb75=quantAb75+quantSuportes;
		}

		//Tubulacao de linha(Entrada do filtro) para agua,registros, etc
		if(rbFiltroLinhaSim.isSelected()){

			//se ter 75mm
			if(rbTubulacaoFiltroLinha75mm.isSelected())
				quantAb75=quantAb75+quantSuportes;
		}

		//atualiza os checkboxes das abraçadeiras e os spinners
		if(quantAb38==0){//se ter 0 abracadeiras de 38mm

			// Each selected pipe line adds one clamp per support to its diameter, so lines of the
			// same diameter add up. For example, 4 supports with 50mm milk and 50mm PVC give 8,
			// shown as 9. An unused diameter is raised to 1 here, so its disabled spinner still
			// shows 2.
			quantAb38=1;

			checkAbracadeiraInjetada38mm.setSelected(false);
			spQuantAbracadeiraInjetada38mm.setEnabled(false);
			
		}else{
			
			checkAbracadeiraInjetada38mm.setSelected(true);
			spQuantAbracadeiraInjetada38mm.setEnabled(true);			
		}

		if(quantAb50==0){//se ter 0 abracadeiras de 50mm

			quantAb50=1;

			checkAbracadeiraInjetada50mm.setSelected(false);
			spQuantAbracadeiraInjetada50mm.setEnabled(false);
		}
		else{
			
			checkAbracadeiraInjetada50mm.setSelected(true);
			spQuantAbracadeiraInjetada50mm.setEnabled(true);
		}

		if(quantAb75==0){//se ter 0 abracadeiras de 75mm

			quantAb75=1;
			
			checkAbracadeiraInjetada75mm.setSelected(false);			
			spQuantAbracadeiraInjetada75mm.setEnabled(false);
		}else{
			
			checkAbracadeiraInjetada75mm.setSelected(true);
			spQuantAbracadeiraInjetada75mm.setEnabled(true);
		}
		
		//atualiza os spinners
		spQuantAbracadeiraInjetada38mm.setValue(""+(quantAb38+1));
		spQuantAbracadeiraInjetada50mm.setValue(""+(quantAb50+1));
		spQuantAbracadeiraInjetada75mm.setValue(""+(quantAb75+1));
	}
}
